/*
 * Turns the shared SdkComponent into screen objects. The inject methods set a fragment's or view
 * model's fields; the other methods each return one object. Objects are built either by calling
 * constructors directly or by handing the Provider fields and lambdas to a factory's create and
 * then calling get(), which is when the factory asks its providers for the pieces. Nothing is
 * cached in this class beyond the five Provider fields: constructors here make new interactors and
 * repositories on each call, while APIs, auth, preferences and analytics are read from
 * SdkComponent when asked for.
 */
package com.syrotra.litesdk.di

import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor
import com.syrotra.litesdk.screens.auth.signIn.data.SignInRepository
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.data.ResendCodeRepository_Factory
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.ResendEmailInteractor_Factory
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.SignIn2faConfirmInteractor_Factory
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.presentation.SignIn2faConfirmPresenter_Factory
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
import com.syrotra.litesdk.screens.auth.signUpSuccess.presentation.SignUpSuccessPresenter_Factory
import com.syrotra.litesdk.screens.cards.main.data.KokardRepository
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.cards.main.presentation.changePin.ChangeCardPinFragment
import com.syrotra.litesdk.screens.cards.main.presentation.changePin.ChangeCardPinPresenter
import com.syrotra.litesdk.screens.cards.orderCard.address.data.WallettoOrderAddressRepository
import com.syrotra.litesdk.screens.cards.orderCard.address.domain.interactor.WallettoOrderAddressInteractor
import com.syrotra.litesdk.screens.cards.orderCard.chooseOccupation.data.OccupationsRepository
import com.syrotra.litesdk.screens.cards.orderCard.identity.data.KokardKycRepository_Factory
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardCountryInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardIdentityInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.OccupationsInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.identity.presentation.OrderCardIdentityPresenter_Factory
import com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository_Factory
import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository_Factory
import com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.CardPaymentOfferInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.CardPaymentOfferPromoInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.ConfirmCardPaymentOfferPromoInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor.CreatePaymentOfferPromoInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor.ConfirmCardPaymentOfferInteractor_Factory
import com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor.CreateCardPaymentOfferInteractor_Factory
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository
import com.syrotra.litesdk.screens.common.data.repo.CountryRepository
import com.syrotra.litesdk.screens.common.data.repo.PayInRepository
import com.syrotra.litesdk.screens.common.data.repo.ProfileRepository
import com.syrotra.litesdk.screens.common.data.repo.SendCryptoRepository
import com.syrotra.litesdk.screens.common.data.repo.WalletsRepository
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SendCryptoInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.ContactsPresenter
import com.syrotra.litesdk.screens.exchange.data.ExchangeRepository
import com.syrotra.litesdk.screens.exchange.domain.ExchangeInteractor
import com.syrotra.litesdk.screens.history.historyDetails.presentation.HistoryDetailsFragment
import com.syrotra.litesdk.screens.history.historyTabs.data.HistoryRepository
import com.syrotra.litesdk.screens.history.historyTabs.domain.HistoryInteractor
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryFragment
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryPresenter
import com.syrotra.litesdk.screens.main.MainPresenter_Factory
import com.syrotra.litesdk.screens.payin.byCard.domain.interactors.PayinByCardInteractor_Factory
import com.syrotra.litesdk.screens.payin.confirmation.domain.PayinConfirmationInteractor_Factory
import com.syrotra.litesdk.screens.payin.totalFee.presentatin.TotalFeePresenter_Factory
import com.syrotra.litesdk.screens.payout.data.PayoutRepository
import com.syrotra.litesdk.screens.payout.domain.PayoutInteractor
import com.syrotra.litesdk.screens.payout.presentation.PayoutFragment
import com.syrotra.litesdk.screens.payout.presentation.PayoutPresenter
import com.syrotra.litesdk.screens.phoneInputDialog.data.UserContactListRepository_Factory
import com.syrotra.litesdk.screens.phoneInputDialog.domain.interactors.PhoneInputInteractor_Factory
import com.syrotra.litesdk.screens.photo.presentation.PhotoHelpPresenter_Factory
import com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.data.PreorderSyrotraCardRepository_Factory
import com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.domain.interactors.PreorderSyrotraCardInteractor_Factory
import com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.presentation.PreorderSyrotraCardPresenter_Factory
import com.syrotra.litesdk.screens.profile.changeEmail.presentation.ChangeEmailFragment
import com.syrotra.litesdk.screens.profile.changeEmail.presentation.ChangeEmailPresenter_Factory
import com.syrotra.litesdk.screens.profile.presentation.ProfileFragment
import com.syrotra.litesdk.screens.profile.presentation.ProfilePresenter
import com.syrotra.litesdk.screens.proofOfResidence.main.domain.interactor.CountryInteractor_Factory
import com.syrotra.litesdk.screens.proofOfResidence.main.presentation.ProofOfResidencePresenter_Factory
import com.syrotra.litesdk.screens.receive.presentation.ReceiveFragment
import com.syrotra.litesdk.screens.receive.presentation.ReceivePresenter_Factory
import com.syrotra.litesdk.screens.sendByPhone.presentation.SendByPhoneFragment
import com.syrotra.litesdk.screens.sendByPhone.presentation.SendByPhonePresenter
import com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation.SendConfirmFragment
import com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation.SendConfirmPresenter_Factory
import com.syrotra.litesdk.screens.twoStepAuthentication.description.presentation.TwoStepAuthenticationDescriptionPresenter_Factory
import com.syrotra.litesdk.screens.twoStepAuthentication.emailConfirmSuccess.presentation.EmailConfirmedSuccessPresenter_Factory
import com.syrotra.litesdk.screens.twoStepAuthentication.emailNotConfirmed.presentation.EmailNotConfirmedPresenter_Factory
import com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.TwoStepAuthenticationSettingsViewModel
import com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.TwoStepAuthenticationSettingsViewModel_MembersInjector
import com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.pinCode.presentation.EmailPinCodePresenter_Factory
import com.syrotra.litesdk.screens.twoStepAuthentication.transactionConfirmEmailSent.presentation.TransactionConfirmEmailSentPresenter_Factory
import com.syrotra.litesdk.screens.twoStepAuthentication.turnOn2faConfirm.presentation.TurnOn2faConfirmPresenter_Factory
import javax.inject.Provider

/**
 * A screen's component, written by hand: it builds each screen's presenter, interactors and
 * repositories, through their factories where the project has them.
 */
class FragmentComponent(private val app: SdkComponent) {

    /**
     * Reads app.syrotraAuth on each get, so objects built later see whatever auth SdkComponent
     * holds at that time.
     */
    private val authProvider = Provider<SyrotraAuth> { app.syrotraAuth }
    /**
     * Calls app.authRepository() on each get. Each interactor factory below takes authProvider and
     * then this one as its last two providers.
     */
    private val authRepositoryProvider = Provider<AuthRepository> { app.authRepository() }
    /**
     * Type is inferred from app.cardsApi; shared by the four card repository factories below.
     */
    private val cardsApiProvider = Provider { app.cardsApi }
    /**
     * Builds a new CountryRepository on each get, so KokardCountryInteractor and CountryInteractor
     * never share one.
     */
    private val countryRepositoryProvider = Provider { CountryRepository() }
    /**
     * Builds a new PayInRepository on each get; used by the two payin interactors.
     */
    private val payInRepositoryProvider = Provider { PayInRepository() }

    // region common
    fun profileInteractor() = app.profileInteractor()

    /**
     * Every call builds a new repository and interactor over app.authApi and passes them through
     * app.withSession. The lambdas below call this again each time a factory asks.
     */
    fun syrotraProfileInteractor() = app.withSession(SyrotraProfileInteractor(ProfileRepository(app.authApi)))

    /**
     * Built over app.cardsApi; used by ChangeCardPinPresenter and by the order card identity
     * presenter's last lambda.
     */
    fun kokardInteractor() = app.withSession(KokardInteractor(KokardRepository(app.cardsApi)))

    /**
     * Needs no permission here: LocalPhonesInteractor checks READ_CONTACTS on each read and
     * returns an empty list without it.
     */
    fun localPhonesInteractor() = LocalPhonesInteractor(app.context)

    /**
     * A new wallets interactor over app.walletApi on each call; ReceivePresenter's factory calls
     * it through a lambda.
     */
    fun walletsInteractor() = app.withSession(CommonWalletsInteractor(WalletsRepository(app.walletApi)))
    // endregion

    // region history
    fun inject(fragment: HistoryFragment) {
        fragment.contactsPresenter = ContactsPresenter(localPhonesInteractor())
        // HistoryPresenter gets a fresh interactor over app.walletApi, plus the analytics
        // presenter that HistoryDetailsFragment also reads from app.
        fragment.presenter = HistoryPresenter(
            app.withSession(HistoryInteractor(HistoryRepository(app.walletApi))),
            app.analyticsPresenter,
        )
    }

    fun inject(fragment: HistoryDetailsFragment) {
        // HistoryDetailsFragment needs only the analytics presenter.
        fragment.analyticsPresenter = app.analyticsPresenter
    }
    // endregion

    // region sign up
    fun inject(fragment: SignUpFragment) {
        // Kotlin lambdas serve as javax.inject.Provider here, so app.authApi and
        // app.appsFlyerStorage are read only when the factory asks for them.
        val repositoryProvider = SignUpRepository_Factory.create({ app.authApi }, { app.appsFlyerStorage })
        val interactorProvider = SignUpInteractor_Factory.create(repositoryProvider, authProvider, authRepositoryProvider)
        // get() builds the presenter, and through the factories the interactor and repository, at
        // the moment of injection.
        fragment.presenter = SignUpPresenter_Factory.create(interactorProvider, authProvider).get()
    }

    fun inject(fragment: SignUpConfirmFragment) {
        // The trailing lambda is the second provider, for authApi; the resend repository below is
        // built the same way.
        val confirmRepositoryProvider = SignUpConfirmRepository_Factory.create(authProvider) { app.authApi }
        val resendRepositoryProvider = ResendConfirmMobileRepository_Factory.create(authProvider) { app.authApi }
        // The presenter gets a confirm interactor and a resend interactor, each over its own
        // repository, plus auth.
        fragment.presenter = SignUpConfirmPresenter_Factory.create(
            SignUpConfrimInteractor_Factory.create(confirmRepositoryProvider, authProvider, authRepositoryProvider),
            ResendConfrimMobileSmsInteractor_Factory.create(resendRepositoryProvider, authProvider, authRepositoryProvider),
            authProvider,
        ).get()
    }

    fun inject(fragment: SignUpEmailFragment) {
        // Each lambda builds or fetches its interactor only when the factory asks for it.
        fragment.presenter = SignUpEmailPresenter_Factory.create({ syrotraProfileInteractor() }, { profileInteractor() }).get()
    }
    // endregion

    // region cards
    fun inject(fragment: ChangeCardPinFragment) {
        // The presenter is assigned first so that cardId lands on this new instance. cardId is
        // null when the fragment has no arguments or no ARG_CARD_ID entry.
        fragment.presenter = ChangeCardPinPresenter(kokardInteractor())
        fragment.presenter.cardId = fragment.arguments?.getString(ChangeCardPinPresenter.ARG_CARD_ID)
    }
    // endregion

    // region exchange
    fun exchangeInteractor() = app.withSession(ExchangeInteractor(ExchangeRepository(app.walletApi)))
    // endregion

    // region receive, send, cash out
    fun inject(fragment: ReceiveFragment) {
        // The presenter reads preferences and a wallets interactor built over app.walletApi.
        fragment.presenter = ReceivePresenter_Factory.create({ walletsInteractor() }, { app.preferences }).get()
    }

    fun inject(fragment: SendConfirmFragment) {
        // Provides a new SendCryptoInteractor over app.walletApi, passed through withSession, and
        // a new LocalPhonesInteractor.
        fragment.presenter = SendConfirmPresenter_Factory.create(
            { app.withSession(SendCryptoInteractor(SendCryptoRepository(app.walletApi))) },
            { localPhonesInteractor() },
        ).get()
    }

    fun inject(fragment: SendByPhoneFragment) {
        // UserContactListRepository_Factory.create() is itself the repository provider; the get()
        // at the end builds the interactor here, before the presenter.
        val interactor = PhoneInputInteractor_Factory.create(UserContactListRepository_Factory.create(), authProvider, authRepositoryProvider).get()
        // This presenter takes the interactor directly, not through a factory.
        fragment.presenter = SendByPhonePresenter(interactor, profileInteractor())
    }

    fun inject(fragment: PayoutFragment) {
        // Built directly: a payout repository over app.walletApi, wrapped by withSession.
        fragment.presenter = PayoutPresenter(app.withSession(PayoutInteractor(PayoutRepository(app.walletApi))))
    }
    // endregion

    // region profile, order card
    fun inject(fragment: ProfileFragment) {
        fragment.presenter = ProfilePresenter(profileInteractor())
    }

    fun inject(fragment: ChangeEmailFragment) {
        // Wired like SignUpEmailPresenter, with the same two lambdas in the same order.
        fragment.presenter = ChangeEmailPresenter_Factory.create({ syrotraProfileInteractor() }, { profileInteractor() }).get()
    }

    /**
     * Card address interactor over app.cardsApi, passed through withSession.
     */
    fun wallettoOrderAddressInteractor() =
        app.withSession(WallettoOrderAddressInteractor(WallettoOrderAddressRepository(app.cardsApi)))
    // endregion

    // region factory-only classes: named only by their factories (or injector), built through them
    fun signIn2faConfirmPresenter() =
        SignIn2faConfirmPresenter_Factory.create({ signIn2faConfirmInteractor() }, authProvider, { resendEmailInteractor() }).get()

    /**
     * authRepositoryProvider fills both the first and the last slot.
     */
    fun signIn2faConfirmInteractor() =
        SignIn2faConfirmInteractor_Factory.create(authRepositoryProvider, authProvider, authRepositoryProvider).get()

    /**
     * A new SignInRepository over app.authApi each time the factory asks.
     */
    fun resendEmailInteractor() =
        ResendEmailInteractor_Factory.create({ SignInRepository(app.authApi) }, authProvider, authRepositoryProvider).get()

    /**
     * Built at once by get(); authApi is read through the trailing lambda.
     */
    fun resendCodeRepository() = ResendCodeRepository_Factory.create { app.authApi }.get()

    fun signUpSuccessPresenter() = SignUpSuccessPresenter_Factory.create().get()

    /**
     * Card repositories here share cardsApiProvider, so each reads app.cardsApi when built.
     */
    fun kokardKycRepository() = KokardKycRepository_Factory.create(cardsApiProvider).get()

    fun kokardCountryInteractor() =
        KokardCountryInteractor_Factory.create(countryRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun kokardIdentityInteractor() =
        KokardIdentityInteractor_Factory.create({ kokardKycRepository() }, authProvider, authRepositoryProvider).get()

    fun occupationsInteractor() =
        OccupationsInteractor_Factory.create({ OccupationsRepository() }, authProvider, authRepositoryProvider).get()

    /**
     * Four lambdas, each building a fresh interactor chain when the presenter factory asks; the
     * last goes through withSession via kokardInteractor().
     */
    fun orderCardIdentityPresenter() = OrderCardIdentityPresenter_Factory.create(
        { kokardIdentityInteractor() }, { kokardCountryInteractor() }, { occupationsInteractor() }, { kokardInteractor() },
    ).get()

    /**
     * Three promo interactors below take this as their repository, each through its own lambda, so
     * each builds a separate repository.
     */
    fun cardPaymentOfferPromoRepository() = CardPaymentOfferPromoRepository_Factory.create(cardsApiProvider).get()

    /**
     * Likewise used by the offer, confirm and create interactors, each of which builds its own.
     */
    fun wallettoPaymentRepository() = WallettoPaymentRepository_Factory.create(cardsApiProvider).get()

    /**
     * The first of three interactors over wallettoPaymentRepository().
     */
    fun cardPaymentOfferInteractor() =
        CardPaymentOfferInteractor_Factory.create({ wallettoPaymentRepository() }, authProvider, authRepositoryProvider).get()

    fun cardPaymentOfferPromoInteractor() =
        CardPaymentOfferPromoInteractor_Factory.create({ cardPaymentOfferPromoRepository() }, authProvider, authRepositoryProvider).get()

    fun confirmCardPaymentOfferPromoInteractor() =
        ConfirmCardPaymentOfferPromoInteractor_Factory.create({ cardPaymentOfferPromoRepository() }, authProvider, authRepositoryProvider).get()

    fun createPaymentOfferPromoInteractor() =
        CreatePaymentOfferPromoInteractor_Factory.create({ cardPaymentOfferPromoRepository() }, authProvider, authRepositoryProvider).get()

    fun confirmCardPaymentOfferInteractor() =
        ConfirmCardPaymentOfferInteractor_Factory.create({ wallettoPaymentRepository() }, authProvider, authRepositoryProvider).get()

    fun createCardPaymentOfferInteractor() =
        CreateCardPaymentOfferInteractor_Factory.create({ wallettoPaymentRepository() }, authProvider, authRepositoryProvider).get()

    /**
     * create() takes no providers, so the presenter needs nothing from this component; the same
     * holds for the other no-argument factories here.
     */
    fun mainPresenter() = MainPresenter_Factory.create().get()

    /**
     * Both payin interactors get their own PayInRepository from payInRepositoryProvider.
     */
    fun payinByCardInteractor() =
        PayinByCardInteractor_Factory.create(payInRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun payinConfirmationInteractor() =
        PayinConfirmationInteractor_Factory.create(payInRepositoryProvider, authProvider, authRepositoryProvider).get()

    fun totalFeePresenter() = TotalFeePresenter_Factory.create().get()

    fun photoHelpPresenter() = PhotoHelpPresenter_Factory.create().get()

    /**
     * Repository over app.cardsApi via cardsApiProvider.
     */
    fun preorderSyrotraCardRepository() = PreorderSyrotraCardRepository_Factory.create(cardsApiProvider).get()

    /**
     * Interactor over the repository built by preorderSyrotraCardRepository(), with the auth and
     * AuthRepository providers.
     */
    fun preorderSyrotraCardInteractor() =
        PreorderSyrotraCardInteractor_Factory.create({ preorderSyrotraCardRepository() }, authProvider, authRepositoryProvider).get()

    /**
     * The presenter pairs the preorder interactor with the profile interactor from SdkComponent.
     */
    fun preorderSyrotraCardPresenter() =
        PreorderSyrotraCardPresenter_Factory.create({ preorderSyrotraCardInteractor() }, { profileInteractor() }).get()

    /**
     * Built here with a new CountryRepository per get.
     */
    fun countryInteractor() = CountryInteractor_Factory.create(countryRepositoryProvider, authProvider, authRepositoryProvider).get()

    /**
     * Needs the profile interactor and CountryInteractor, the latter over a new CountryRepository.
     */
    fun proofOfResidencePresenter() =
        ProofOfResidencePresenter_Factory.create({ profileInteractor() }, { countryInteractor() }).get()

    fun twoStepAuthenticationDescriptionPresenter() = TwoStepAuthenticationDescriptionPresenter_Factory.create().get()

    fun emailConfirmedSuccessPresenter() = EmailConfirmedSuccessPresenter_Factory.create().get()

    /**
     * This and turnOn2faConfirmPresenter take the same pair of lambdas in the same order: profile
     * first, then the session-wrapped Syrotra profile interactor.
     */
    fun emailNotConfirmedPresenter() =
        EmailNotConfirmedPresenter_Factory.create({ profileInteractor() }, { syrotraProfileInteractor() }).get()

    /**
     * create takes a single provider, here a trailing lambda.
     */
    fun emailPinCodePresenter() = EmailPinCodePresenter_Factory.create { syrotraProfileInteractor() }.get()

    fun transactionConfirmEmailSentPresenter() = TransactionConfirmEmailSentPresenter_Factory.create().get()

    fun turnOn2faConfirmPresenter() =
        TurnOn2faConfirmPresenter_Factory.create({ profileInteractor() }, { syrotraProfileInteractor() }).get()

    fun inject(viewModel: TwoStepAuthenticationSettingsViewModel) {
        // The view model is filled in place rather than built. The injector gets five providers:
        // one for profileInteractor() and four calling syrotraProfileInteractor(), each of which
        // builds a new SyrotraProfileInteractor.
        TwoStepAuthenticationSettingsViewModel_MembersInjector.create(
            { profileInteractor() }, { syrotraProfileInteractor() }, { syrotraProfileInteractor() },
            { syrotraProfileInteractor() }, { syrotraProfileInteractor() },
        ).injectMembers(viewModel)
    }
    // endregion
}
