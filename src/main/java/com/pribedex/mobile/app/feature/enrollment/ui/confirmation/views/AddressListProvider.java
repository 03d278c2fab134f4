/*
 * Supplies a list of addresses on demand by passing the current value of addressState to
 * addressMapper.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views;

import androidx.compose.runtime.MutableState;

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressListProvider implements Function0<List<? extends Address>> {
    public final int type;
    public final MutableState<Address> addressState;
    public final Function1<? super Address, ? extends List<Address>> addressMapper;

    public AddressListProvider(Function1<? super Address, ? extends List<Address>> addressMapper, MutableState<Address> mutableState, int type) {
        this.type = type;
        this.addressMapper = addressMapper;
        this.addressState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<? extends Address> invoke() {
        // Both branches do the same thing, so type has no effect on the result. The state is read
        // on each call, so the list reflects the latest stored address rather than the one present
        // at construction.
        switch (this.type) {
            case 0: {
                Address address = this.addressState.getValue();
                return this.addressMapper.invoke(address);
            }
            default: {
                Address address = this.addressState.getValue();
                return this.addressMapper.invoke(address);
            }
        }
    }
}
