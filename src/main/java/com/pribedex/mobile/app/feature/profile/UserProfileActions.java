package com.pribedex.mobile.app.feature.profile;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Button handler for the profile screen; each branch starts its work in viewModelScope and returns
 * immediately.
 */
public final class UserProfileActions implements Function0 {
    // 0: re-sync alerts and sites; otherwise log the user out
    public final int kind;
    public final UserProfileViewModel viewModel;

    public UserProfileActions(UserProfileViewModel userProfileViewModel, int i) {
        this.kind = i;
        this.viewModel = userProfileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserProfileViewModel userProfileViewModel = this.viewModel;
                // Re-sync runs on the ViewModel's own dispatcher; being in viewModelScope, it is
                // cancelled when the ViewModel is cleared.
                BuildersKt.c(ViewModelKt.getViewModelScope(userProfileViewModel), userProfileViewModel.dispatcher, null, new UserProfileViewModel$reSyncAlertsAndSites$1(userProfileViewModel, null), 2);
                return Unit.INSTANCE;
            default:
                UserProfileViewModel userProfileViewModel2 = this.viewModel;
                // Logout is given no dispatcher, so it uses the scope's default context.
                BuildersKt.c(ViewModelKt.getViewModelScope(userProfileViewModel2), null, null, new UserProfileViewModel$logOutUser$1(userProfileViewModel2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
