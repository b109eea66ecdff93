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

    fun inject(fragment: com.syrotra.litesdk.screens.history.historyDetails.presentation.HistoryDetailsFragment) {
        fragment.analyticsPresenter = app.analyticsPresenter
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

    // The auth classes that only their factories name (package prefix: com.syrotra.litesdk.screens.auth).
    fun signIn2faConfirmPresenter() =
        com.syrotra.litesdk.screens.auth.signIn2faConfirm.presentation.SignIn2faConfirmPresenter_Factory.create(
            { signIn2faConfirmInteractor() }, authProvider, { resendEmailInteractor() }).get()

    fun signIn2faConfirmInteractor() =
        com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.SignIn2faConfirmInteractor_Factory.create(
            authRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun resendEmailInteractor() =
        com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.ResendEmailInteractor_Factory.create(
            { com.syrotra.litesdk.screens.auth.signIn.data.SignInRepository(app.authApi) }, authProvider, authRepositoryProvider).get()

    fun resendCodeRepository() =
        com.syrotra.litesdk.screens.auth.signIn2faConfirm.data.ResendCodeRepository_Factory.create { app.authApi }.get()

    fun signUpSuccessPresenter() =
        com.syrotra.litesdk.screens.auth.signUpSuccess.presentation.SignUpSuccessPresenter_Factory.create().get()
    // endregion

    // region cards
    fun inject(fragment: ChangeCardPinFragment) {
        fragment.presenter = ChangeCardPinPresenter(kokardInteractor())
        fragment.presenter.cardId = fragment.arguments?.getString(ChangeCardPinPresenter.ARG_CARD_ID)
    }

    fun loadCardWalletsInteractor() = app.withSession(
        com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor(
            com.syrotra.litesdk.screens.common.data.repo.WalletsRepository(app.walletApi)
        )
    )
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
    fun inject(fragment: com.syrotra.litesdk.screens.receive.presentation.ReceiveFragment) {
        fragment.presenter = com.syrotra.litesdk.screens.receive.presentation.ReceivePresenter_Factory.create(
            {
                app.withSession(
                    com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor(
                        com.syrotra.litesdk.screens.common.data.repo.WalletsRepository(app.walletApi)
                    )
                )
            },
            { app.preferences },
        ).get()
    }

    fun inject(fragment: com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation.SendConfirmFragment) {
        fragment.presenter = com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation.SendConfirmPresenter_Factory.create(
            {
                app.withSession(
                    com.syrotra.litesdk.screens.common.domain.interactors.SendCryptoInteractor(
                        com.syrotra.litesdk.screens.common.data.repo.SendCryptoRepository(app.walletApi)
                    )
                )
            },
            { localPhonesInteractor() },
        ).get()
    }

    fun inject(fragment: com.syrotra.litesdk.screens.sendByPhone.presentation.SendByPhoneFragment) {
        val interactor = com.syrotra.litesdk.screens.phoneInputDialog.domain.interactors.PhoneInputInteractor_Factory.create(
            com.syrotra.litesdk.screens.phoneInputDialog.data.UserContactListRepository_Factory.create(),
            authProvider,
            authRepositoryProvider,
        )
        fragment.presenter = com.syrotra.litesdk.screens.sendByPhone.presentation.SendByPhonePresenter(interactor.get(), profileInteractor())
    }

    fun inject(fragment: com.syrotra.litesdk.screens.payout.presentation.PayoutFragment) {
        fragment.presenter = com.syrotra.litesdk.screens.payout.presentation.PayoutPresenter(
            app.withSession(
                com.syrotra.litesdk.screens.payout.domain.PayoutInteractor(
                    com.syrotra.litesdk.screens.payout.data.PayoutRepository(app.walletApi)
                )
            )
        )
    }
    // endregion

    // region profile, order card, factory-only classes
    fun inject(fragment: com.syrotra.litesdk.screens.profile.presentation.ProfileFragment) {
        fragment.presenter = com.syrotra.litesdk.screens.profile.presentation.ProfilePresenter(profileInteractor())
    }

    fun inject(fragment: com.syrotra.litesdk.screens.profile.changeEmail.presentation.ChangeEmailFragment) {
        fragment.presenter = com.syrotra.litesdk.screens.profile.changeEmail.presentation.ChangeEmailPresenter_Factory
            .create({ syrotraProfileInteractor() }, { profileInteractor() }).get()
    }

    fun wallettoOrderAddressInteractor() = app.withSession(
        com.syrotra.litesdk.screens.cards.orderCard.address.domain.interactor.WallettoOrderAddressInteractor(
            com.syrotra.litesdk.screens.cards.orderCard.address.data.WallettoOrderAddressRepository(app.cardsApi)
        )
    )

    // The classes below are only named by their factories (and TwoStepAuthenticationSettingsViewModel by its
    // injector): one builder each, through the factory, so that every factory is used.
    private val cardsApiProvider = Provider { app.cardsApi }
    private val countryRepositoryProvider = Provider { com.syrotra.litesdk.screens.common.data.repo.CountryRepository() }
    private val payInRepositoryProvider = Provider { com.syrotra.litesdk.screens.common.data.repo.PayInRepository() }

    fun kokardKic0Repository() =
        com.syrotra.litesdk.screens.cards.orderCard.identity.data.KokardKic0Repository_Factory.create(cardsApiProvider).get()

    fun kokardCountryInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardCountryInteractor_Factory
            .create(countryRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun kokardIdentityInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardIdentityInteractor_Factory
            .create({ kokardKic0Repository() }, authProvider, authRepositoryProvider).get()

    fun occupationsInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.OccupationsInteractor_Factory.create(
            { com.syrotra.litesdk.screens.cards.orderCard.chooseOccupation.data.OccupationsRepository() },
            authProvider, authRepositoryProvider,
        ).get()

    fun orderCardIdentityPresenter() =
        com.syrotra.litesdk.screens.cards.orderCard.identity.presentation.OrderCardIdentityPresenter_Factory.create(
            { kokardIdentityInteractor() }, { kokardCountryInteractor() }, { occupationsInteractor() }, { kokardInteractor() },
        ).get()

    fun cardPaymentOfferPromoRepository() =
        com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository_Factory
            .create(cardsApiProvider).get()

    fun wallettoPaymentRepository() =
        com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository_Factory.create(cardsApiProvider).get()

    fun cardPaymentOfferInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.CardPaymentOfferInteractor_Factory
            .create({ wallettoPaymentRepository() }, authProvider, authRepositoryProvider).get()

    fun cardPaymentOfferPromoInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.CardPaymentOfferPromoInteractor_Factory
            .create({ cardPaymentOfferPromoRepository() }, authProvider, authRepositoryProvider).get()

    fun confirmCardPaymentOfferPromoInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.ConfirmCardPaymentOfferPromoInteractor_Factory
            .create({ cardPaymentOfferPromoRepository() }, authProvider, authRepositoryProvider).get()

    fun createPaymentOfferPromoInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.CreatePaymentOfferPromoInteractor_Factory
            .create({ cardPaymentOfferPromoRepository() }, authProvider, authRepositoryProvider).get()

    fun confirmCardPaymentOfferInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor.ConfirmCardPaymentOfferInteractor_Factory
            .create({ wallettoPaymentRepository() }, authProvider, authRepositoryProvider).get()

    fun createCardPaymentOfferInteractor() =
        com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor.CreateCardPaymentOfferInteractor_Factory
            .create({ wallettoPaymentRepository() }, authProvider, authRepositoryProvider).get()

    fun mainPresenter() = com.syrotra.litesdk.screens.main.MainPresenter_Factory.create().get()

    fun payinByCardInteractor() =
        com.syrotra.litesdk.screens.payin.byCard.domain.interactors.PayinByCardInteractor_Factory
            .create(payInRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun payinConfirmationInteractor() =
        com.syrotra.litesdk.screens.payin.confirmation.domain.PayinConfirmationInteractor_Factory
            .create(payInRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun totalFeePresenter() = com.syrotra.litesdk.screens.payin.totalFee.presentatin.TotalFeePresenter_Factory.create().get()

    fun photoHelpPresenter() = com.syrotra.litesdk.screens.photo.presentation.PhotoHelpPresenter_Factory.create().get()

    fun preorderSyrotraCardRepository() =
        com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.data.PreorderSyrotraCardRepository_Factory
            .create(cardsApiProvider).get()

    fun preorderSyrotraCardInteractor() =
        com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.domain.interactors.PreorderSyrotraCardInteractor_Factory
            .create({ preorderSyrotraCardRepository() }, authProvider, authRepositoryProvider).get()

    fun preorderSyrotraCardPresenter() =
        com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.presentation.PreorderSyrotraCardPresenter_Factory
            .create({ preorderSyrotraCardInteractor() }, { profileInteractor() }).get()

    fun countryInteractor() =
        com.syrotra.litesdk.screens.proofOfResidence.main.domain.interactor.CountryInteractor_Factory
            .create(countryRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun proofOfResidencePresenter() =
        com.syrotra.litesdk.screens.proofOfResidence.main.presentation.ProofOfResidencePresenter_Factory
            .create({ profileInteractor() }, { countryInteractor() }).get()

    fun twoStepAuthenticationDescriptionPresenter() =
        com.syrotra.litesdk.screens.twoStepAuthentication.description.presentation.TwoStepAuthenticationDescriptionPresenter_Factory
            .create().get()

    fun emailConfirmedSuccessPresenter() =
        com.syrotra.litesdk.screens.twoStepAuthentication.emailConfirmSuccess.presentation.EmailConfirmedSuccessPresenter_Factory
            .create().get()

    fun emailNotConfirmedPresenter() =
        com.syrotra.litesdk.screens.twoStepAuthentication.emailNotConfirmed.presentation.EmailNotConfirmedPresenter_Factory
            .create({ profileInteractor() }, { syrotraProfileInteractor() }).get()

    fun emailPinCodePresenter() =
        com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.pinCode.presentation.EmailPinCodePresenter_Factory
            .create { syrotraProfileInteractor() }.get()

    fun transactionConfirmEmailSentPresenter() =
        com.syrotra.litesdk.screens.twoStepAuthentication.transactionConfirmEmailSent.presentation.TransactionConfirmEmailSentPresenter_Factory
            .create().get()

    fun turnOn2faConfirmPresenter() =
        com.syrotra.litesdk.screens.twoStepAuthentication.turnOn2faConfirm.presentation.TurnOn2faConfirmPresenter_Factory
            .create({ profileInteractor() }, { syrotraProfileInteractor() }).get()

    fun inject(viewModel: com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.TwoStepAuthenticationSettingsViewModel) {
        com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.TwoStepAuthenticationSettingsViewModel_MembersInjector
            .create({ profileInteractor() }, { syrotraProfileInteractor() }, { syrotraProfileInteractor() },
                { syrotraProfileInteractor() }, { syrotraProfileInteractor() })
            .injectMembers(viewModel)
    }
    // endregion
}
