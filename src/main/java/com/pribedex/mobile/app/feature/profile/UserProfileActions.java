package com.pribedex.mobile.app.feature.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button handler for the profile screen; each branch starts its work in viewModelScope and returns
 * immediately.
 */
public final class UserProfileActions implements Function0 {
    // 0: re-sync alerts and sites; otherwise log the user out
    public final int kind;
    public final UserProfileViewModel viewModel;

    public UserProfileActions(UserProfileViewModel userProfileViewModel, int kind) {
        this.kind = kind;
        this.viewModel = userProfileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserProfileViewModel userProfileViewModel = this.viewModel;
                // Re-sync runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
                userProfileViewModel.reSyncAlertsAndSites();
                return Unit.INSTANCE;
            default:
                UserProfileViewModel userProfileViewModel2 = this.viewModel;
                userProfileViewModel2.logOutUser();
                return Unit.INSTANCE;
        }
    }
}
