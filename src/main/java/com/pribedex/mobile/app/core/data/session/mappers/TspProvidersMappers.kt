/*
 * Translates provider values in both directions between the stored protobuf enum and the
 * TSPProviders enum. Both when expressions have no else branch, so adding a constant to either
 * enum stops compilation until a matching branch is written. The mapping is one to one except for
 * UNRECOGNIZED, which protobuf returns for numbers it does not know.
 */
package com.pribedex.mobile.app.core.data.session.mappers

import com.pribedex.mobile.app.core.data.session.local.ProtoTspProvider
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders

/**
 * Used when a stored session is read back into the domain Session.
 */
fun ProtoTspProvider.toTspProviders(): TSPProviders {
    return when (this) {
        ProtoTspProvider.NO_PROVIDER -> TSPProviders.NONE
        ProtoTspProvider.SAMSARA_PROVIDER -> TSPProviders.SAMSARA
        ProtoTspProvider.OMNITRACS_PROVIDER -> TSPProviders.OMNITRACS
        ProtoTspProvider.OPENCAB_PROVIDER -> TSPProviders.OPENCAB
        ProtoTspProvider.ACME_TSP_PROVIDER -> TSPProviders.ACME_TSP
        ProtoTspProvider.PEDIGREE_PROVIDER -> TSPProviders.PEDIGREE
        ProtoTspProvider.PLATFORMSCIENCE_PROVIDER -> TSPProviders.PLATFORMSCIENCE
        ProtoTspProvider.EROAD_PROVIDER -> TSPProviders.EROAD
        ProtoTspProvider.WELVAVEX_PROVIDER -> TSPProviders.WELVAVEX
        ProtoTspProvider.CVO_PROVIDER -> TSPProviders.CVO
        ProtoTspProvider.GEOTAB_PROVIDER -> TSPProviders.GEOTAB
        ProtoTspProvider.GENERIC_LAUNCH_INTENT_TSP_PROVIDER -> TSPProviders.GENERIC_LAUNCH_INTENT_TSP
        ProtoTspProvider.PACKAGE_AUTH_INTEGRATION_TSP -> TSPProviders.PACKAGE_AUTH_INTEGRATION_TSP
        // UNRECOGNIZED has no counterpart, so an unknown stored number reads as NONE and would be
        // written back as NO_PROVIDER.
        ProtoTspProvider.UNRECOGNIZED -> TSPProviders.NONE
    }
}

/**
 * Used when a TSP session is stored. Every TSPProviders constant has its own protobuf value, so no
 * provider is lost on the way into storage.
 */
fun TSPProviders.toProtoTspProvider(): ProtoTspProvider {
    return when (this) {
        TSPProviders.SAMSARA -> ProtoTspProvider.SAMSARA_PROVIDER
        TSPProviders.EROAD -> ProtoTspProvider.EROAD_PROVIDER
        TSPProviders.GEOTAB -> ProtoTspProvider.GEOTAB_PROVIDER
        TSPProviders.OPENCAB -> ProtoTspProvider.OPENCAB_PROVIDER
        TSPProviders.OMNITRACS -> ProtoTspProvider.OMNITRACS_PROVIDER
        TSPProviders.CVO -> ProtoTspProvider.CVO_PROVIDER
        TSPProviders.WELVAVEX -> ProtoTspProvider.WELVAVEX_PROVIDER
        TSPProviders.NONE -> ProtoTspProvider.NO_PROVIDER
        TSPProviders.PLATFORMSCIENCE -> ProtoTspProvider.PLATFORMSCIENCE_PROVIDER
        TSPProviders.PEDIGREE -> ProtoTspProvider.PEDIGREE_PROVIDER
        TSPProviders.ACME_TSP -> ProtoTspProvider.ACME_TSP_PROVIDER
        TSPProviders.GENERIC_LAUNCH_INTENT_TSP -> ProtoTspProvider.GENERIC_LAUNCH_INTENT_TSP_PROVIDER
        TSPProviders.PACKAGE_AUTH_INTEGRATION_TSP -> ProtoTspProvider.PACKAGE_AUTH_INTEGRATION_TSP
    }
}
