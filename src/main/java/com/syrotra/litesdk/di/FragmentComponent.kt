package com.syrotra.litesdk.di

import com.syrotra.litesdk.screens.auth.signUp.data.SignUpRepository_Factory
import com.syrotra.litesdk.screens.auth.signUp.domain.interactor.SignUpInteractor_Factory
import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpFragment
import com.syrotra.litesdk.screens.auth.signUp.presentation.SignUpPresenter_Factory
import com.syrotra.litesdk.screens.auth.signUpConfirm.data.ResendConfirmMobileRepository_Factory
import com.syrotra.litesdk.screens.auth.signUpConfirm.data.SignUpConfirmRepository_Factory
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.ResendConfrimMobileSmsInteractor_Factory
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.SignUpConfrimInteractor_Factory
import com.syrotra.litesdk.screens.auth.signUpConfirm.presentation.SignUpConfirmFragment
import com.syrotra.litesdk.screens.auth.signUpConfirm.presentation.SignUpConfirmPresenter_Factory
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailFragment
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailPresenter_Factory
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.cards.main.data.KokardRepository
import com.syrotra.litesdk.screens.cards.main.presentation.changePin.ChangeCardPinFragment
import com.syrotra.litesdk.screens.cards.main.presentation.changePin.ChangeCardPinPresenter
import com.syrotra.litesdk.screens.common.data.repo.ProfileRepository
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository
import com.syrotra.litesdk.screens.common.presentation.presentors.ContactsPresenter
import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor
import com.syrotra.litesdk.screens.history.historyTabs.data.HistoryRepository
import com.syrotra.litesdk.screens.history.historyTabs.domain.HistoryInteractor
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryFragment
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryPresenter
import javax.inject.Provider

/**
 * A screen's component, written by hand: it builds each screen's presenter, interactors and
 * repositories, through their factories where the project has them.
 */
class FragmentComponent(private val app: SdkComponent) {

    private val authProvider = Provider<SyrotraAuth> { app.syrotraAuth }
    private val authRepositoryProvider = Provider<AuthRepository> { app.authRepository() }

    // region common
    fun profileInteractor() = app.profileInteractor()

    fun syrotraProfileInteractor() = app.withSession(SyrotraProfileInteractor(ProfileRepository(app.authApi)))

    fun kokardInteractor() = app.withSession(KokardInteractor(KokardRepository(app.cardsApi)))

    fun localPhonesInteractor() = app.withSession(LocalPhonesInteractor(app.context, app.walletApi))
    // endregion

    // region history
    fun inject(fragment: HistoryFragment) {
        fragment.contactsPresenter = ContactsPresenter(localPhonesInteractor())
        fragment.presenter = HistoryPresenter(
            app.withSession(HistoryInteractor(HistoryRepository(app.walletApi))),
            app.analyticsPresenter,
        )
    }
    // endregion

    // region sign up
    fun inject(fragment: SignUpFragment) {
        val repository = SignUpRepository_Factory.create({ app.authApi }, { app.appsFlyerStorage })
        val interactor = SignUpInteractor_Factory.create(repository, authProvider, authRepositoryProvider)
        fragment.presenter = SignUpPresenter_Factory.create(interactor, authProvider).get()
    }

    fun inject(fragment: SignUpConfirmFragment) {
        val confirmRepository = SignUpConfirmRepository_Factory.create(authProvider) { app.authApi }
        val resendRepository = ResendConfirmMobileRepository_Factory.create(authProvider) { app.authApi }
        fragment.presenter = SignUpConfirmPresenter_Factory.create(
            SignUpConfrimInteractor_Factory.create(confirmRepository, authProvider, authRepositoryProvider),
            ResendConfrimMobileSmsInteractor_Factory.create(resendRepository, authProvider, authRepositoryProvider),
            authProvider,
        ).get()
    }

    fun inject(fragment: SignUpEmailFragment) {
        fragment.presenter = SignUpEmailPresenter_Factory.create({ syrotraProfileInteractor() }, { profileInteractor() }).get()
    }
    // endregion

    // region cards
    fun inject(fragment: ChangeCardPinFragment) {
        fragment.presenter = ChangeCardPinPresenter(kokardInteractor())
    }
    // endregion

    // region exchange
    fun exchangeWalletsInteractor() = app.withSession(
        com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor(
            com.syrotra.litesdk.screens.common.data.repo.WalletsRepository(app.walletApi)
        )
    )

    fun exchangeInteractor() = app.withSession(
        com.syrotra.litesdk.screens.exchange.domain.ExchangeInteractor(
            com.syrotra.litesdk.screens.exchange.data.ExchangeRepository(app.walletApi)
        )
    )
    // endregion

    // region receive, send, cash out
    // endregion

    // region profile, order card, factory-only classes
    // endregion
}
