/*
 * Supplies AuthManager objects to Dagger. It holds one Provider per use-case dependency,
 * twenty-five in all, and turns them into a single constructor call. The static create method
 * builds the factory from those providers. get pulls one value from each provider and hands them
 * all to the static newInstance, where this file calls the AuthManager constructor. The same
 * parameter order runs through the fields, the constructor, create, get and newInstance. Adding,
 * removing or reordering a dependency therefore means editing all five together, in step with
 * AuthManager's own constructor.
 */
package com.lorneza.sdk.auth;

import com.lorneza.sdk.auth.domain.usecase.account.ActivateAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.AddSocialDetailsToExistingAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.ChangeAccountPasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.DeleteAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.GetAccountTypeUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.GetCurrentUserAccountDetailsUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.RemindPasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.SendActivationEmailAgainUseCase;
import com.lorneza.sdk.auth.domain.usecase.account.UpdateAccountUseCase;
import com.lorneza.sdk.auth.domain.usecase.auth.GetAuthStateUseCase;
import com.lorneza.sdk.auth.domain.usecase.auth.RefreshTokenUseCase;
import com.lorneza.sdk.auth.domain.usecase.auth.SaveAuthStateUseCase;
import com.lorneza.sdk.auth.domain.usecase.device.GetDeviceIdUseCase;
import com.lorneza.sdk.auth.domain.usecase.device.SetDeviceIdUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2BUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2CAuthorizationUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2CUseCase;
import com.lorneza.sdk.auth.domain.usecase.login.LoginClientIdPasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUserFromSocialUseCase;
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUsernamePasswordUseCase;
import com.lorneza.sdk.auth.domain.usecase.session.CreateSessionUseCase;
import com.lorneza.sdk.auth.domain.usecase.session.GetSessionUseCase;
import com.lorneza.sdk.auth.domain.usecase.session.ReplaceSessionUseCase;
import com.lorneza.sdk.auth.domain.usecase.social.SocialLogOutFromGoogleUseCase;
import com.lorneza.sdk.auth.domain.usecase.social.SocialLoginWithGoogleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier annotations only record metadata. The empty QualifierMetadata means no
 * dependency here carries a qualifier. The Singleton scope is not enforced inside the class, since
 * it keeps no AuthManager and each get call builds a fresh one. Any sharing of one instance has to
 * come from whatever holds and wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthManager_Factory implements Factory<AuthManager> {
  /**
   * Each provider field is final and public, set once by the constructor and never replaced. A
   * provider is asked for a value only when get runs, not when the factory is built, so creating
   * the factory triggers no use-case construction at all.
   */
  public final Provider<LoginB2BUseCase> loginB2BUseCaseProvider;

  public final Provider<LoginClientIdPasswordUseCase> loginClientIdPasswordUseCaseProvider;

  public final Provider<LoginB2CUseCase> loginB2CUseCaseProvider;

  public final Provider<LoginB2CAuthorizationUseCase> loginB2CAuthorizationUseCaseProvider;

  public final Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider;

  public final Provider<RegisterUsernamePasswordUseCase> registerUsernamePasswordUseCaseProvider;

  public final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  public final Provider<SocialLoginWithGoogleUseCase> socialLoginWithGoogleUseCaseProvider;

  public final Provider<SocialLogOutFromGoogleUseCase> socialLogOutFromGoogleUseCaseProvider;

  public final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  public final Provider<ActivateAccountUseCase> activateAccountUseCaseProvider;

  public final Provider<AddSocialDetailsToExistingAccountUseCase> addSocialDetailsToExistingAccountUseCaseProvider;

  public final Provider<RegisterUserFromSocialUseCase> registerUserFromSocialUseCaseProvider;

  public final Provider<GetCurrentUserAccountDetailsUseCase> getCurrentUserAccountDetailsUseCaseProvider;

  public final Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  public final Provider<SaveAuthStateUseCase> saveAuthStateUseCaseProvider;

  public final Provider<RemindPasswordUseCase> remindPasswordUseCaseProvider;

  public final Provider<SendActivationEmailAgainUseCase> sendActivationEmailAgainUseCaseProvider;

  public final Provider<ChangeAccountPasswordUseCase> changeAccountPasswordUseCaseProvider;

  public final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  public final Provider<CreateSessionUseCase> createSessionUseCaseProvider;

  public final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  public final Provider<ReplaceSessionUseCase> replaceSessionUseCaseProvider;

  public final Provider<SetDeviceIdUseCase> setDeviceIdUseCaseProvider;

  public final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  /**
   * Stores the providers exactly as given, without checking them. A null provider is accepted here
   * and only fails with a NullPointerException once get calls it. Callers normally arrive through
   * create, which forwards the same arguments in the same order.
   */
  public AuthManager_Factory(Provider<LoginB2BUseCase> loginB2BUseCaseProvider,
      Provider<LoginClientIdPasswordUseCase> loginClientIdPasswordUseCaseProvider,
      Provider<LoginB2CUseCase> loginB2CUseCaseProvider,
      Provider<LoginB2CAuthorizationUseCase> loginB2CAuthorizationUseCaseProvider,
      Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider,
      Provider<RegisterUsernamePasswordUseCase> registerUsernamePasswordUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<SocialLoginWithGoogleUseCase> socialLoginWithGoogleUseCaseProvider,
      Provider<SocialLogOutFromGoogleUseCase> socialLogOutFromGoogleUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ActivateAccountUseCase> activateAccountUseCaseProvider,
      Provider<AddSocialDetailsToExistingAccountUseCase> addSocialDetailsToExistingAccountUseCaseProvider,
      Provider<RegisterUserFromSocialUseCase> registerUserFromSocialUseCaseProvider,
      Provider<GetCurrentUserAccountDetailsUseCase> getCurrentUserAccountDetailsUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<SaveAuthStateUseCase> saveAuthStateUseCaseProvider,
      Provider<RemindPasswordUseCase> remindPasswordUseCaseProvider,
      Provider<SendActivationEmailAgainUseCase> sendActivationEmailAgainUseCaseProvider,
      Provider<ChangeAccountPasswordUseCase> changeAccountPasswordUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<CreateSessionUseCase> createSessionUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ReplaceSessionUseCase> replaceSessionUseCaseProvider,
      Provider<SetDeviceIdUseCase> setDeviceIdUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider) {
    this.loginB2BUseCaseProvider = loginB2BUseCaseProvider;
    this.loginClientIdPasswordUseCaseProvider = loginClientIdPasswordUseCaseProvider;
    this.loginB2CUseCaseProvider = loginB2CUseCaseProvider;
    this.loginB2CAuthorizationUseCaseProvider = loginB2CAuthorizationUseCaseProvider;
    this.getAccountTypeUseCaseProvider = getAccountTypeUseCaseProvider;
    this.registerUsernamePasswordUseCaseProvider = registerUsernamePasswordUseCaseProvider;
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
    this.socialLoginWithGoogleUseCaseProvider = socialLoginWithGoogleUseCaseProvider;
    this.socialLogOutFromGoogleUseCaseProvider = socialLogOutFromGoogleUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.activateAccountUseCaseProvider = activateAccountUseCaseProvider;
    this.addSocialDetailsToExistingAccountUseCaseProvider = addSocialDetailsToExistingAccountUseCaseProvider;
    this.registerUserFromSocialUseCaseProvider = registerUserFromSocialUseCaseProvider;
    this.getCurrentUserAccountDetailsUseCaseProvider = getCurrentUserAccountDetailsUseCaseProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.saveAuthStateUseCaseProvider = saveAuthStateUseCaseProvider;
    this.remindPasswordUseCaseProvider = remindPasswordUseCaseProvider;
    this.sendActivationEmailAgainUseCaseProvider = sendActivationEmailAgainUseCaseProvider;
    this.changeAccountPasswordUseCaseProvider = changeAccountPasswordUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.createSessionUseCaseProvider = createSessionUseCaseProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.replaceSessionUseCaseProvider = replaceSessionUseCaseProvider;
    this.setDeviceIdUseCaseProvider = setDeviceIdUseCaseProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
  }

  /**
   * Each call asks every provider for a value and ends in a new AuthManager, so two calls always
   * return two distinct AuthManager objects. Whether the use cases inside them are shared depends
   * on what each provider returns.
   */
  @Override
  public AuthManager get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // from loginB2B through getDeviceId. If one throws, the providers after it are not called and
    // no AuthManager is created. For example, a failure in the tenth provider, refreshToken,
    // leaves the last fifteen untouched.
    return newInstance(loginB2BUseCaseProvider.get(), loginClientIdPasswordUseCaseProvider.get(), loginB2CUseCaseProvider.get(), loginB2CAuthorizationUseCaseProvider.get(), getAccountTypeUseCaseProvider.get(), registerUsernamePasswordUseCaseProvider.get(), updateAccountUseCaseProvider.get(), socialLoginWithGoogleUseCaseProvider.get(), socialLogOutFromGoogleUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), activateAccountUseCaseProvider.get(), addSocialDetailsToExistingAccountUseCaseProvider.get(), registerUserFromSocialUseCaseProvider.get(), getCurrentUserAccountDetailsUseCaseProvider.get(), getAuthStateUseCaseProvider.get(), saveAuthStateUseCaseProvider.get(), remindPasswordUseCaseProvider.get(), sendActivationEmailAgainUseCaseProvider.get(), changeAccountPasswordUseCaseProvider.get(), deleteAccountUseCaseProvider.get(), createSessionUseCaseProvider.get(), getSessionUseCaseProvider.get(), replaceSessionUseCaseProvider.get(), setDeviceIdUseCaseProvider.get(), getDeviceIdUseCaseProvider.get());
  }

  /**
   * Unlike RMAuthSdkConfiguration_Factory.create, which hands back a shared holder instance, this
   * returns a new factory on every call. Each factory here is bound to the particular providers
   * passed in, so one instance cannot serve different callers.
   */
  public static AuthManager_Factory create(Provider<LoginB2BUseCase> loginB2BUseCaseProvider,
      Provider<LoginClientIdPasswordUseCase> loginClientIdPasswordUseCaseProvider,
      Provider<LoginB2CUseCase> loginB2CUseCaseProvider,
      Provider<LoginB2CAuthorizationUseCase> loginB2CAuthorizationUseCaseProvider,
      Provider<GetAccountTypeUseCase> getAccountTypeUseCaseProvider,
      Provider<RegisterUsernamePasswordUseCase> registerUsernamePasswordUseCaseProvider,
      Provider<UpdateAccountUseCase> updateAccountUseCaseProvider,
      Provider<SocialLoginWithGoogleUseCase> socialLoginWithGoogleUseCaseProvider,
      Provider<SocialLogOutFromGoogleUseCase> socialLogOutFromGoogleUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ActivateAccountUseCase> activateAccountUseCaseProvider,
      Provider<AddSocialDetailsToExistingAccountUseCase> addSocialDetailsToExistingAccountUseCaseProvider,
      Provider<RegisterUserFromSocialUseCase> registerUserFromSocialUseCaseProvider,
      Provider<GetCurrentUserAccountDetailsUseCase> getCurrentUserAccountDetailsUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<SaveAuthStateUseCase> saveAuthStateUseCaseProvider,
      Provider<RemindPasswordUseCase> remindPasswordUseCaseProvider,
      Provider<SendActivationEmailAgainUseCase> sendActivationEmailAgainUseCaseProvider,
      Provider<ChangeAccountPasswordUseCase> changeAccountPasswordUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<CreateSessionUseCase> createSessionUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<ReplaceSessionUseCase> replaceSessionUseCaseProvider,
      Provider<SetDeviceIdUseCase> setDeviceIdUseCaseProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider) {
    // Arguments pass to the constructor in the same order as create's own parameters, so the two
    // signatures stay identical and can be edited together.
    return new AuthManager_Factory(loginB2BUseCaseProvider, loginClientIdPasswordUseCaseProvider, loginB2CUseCaseProvider, loginB2CAuthorizationUseCaseProvider, getAccountTypeUseCaseProvider, registerUsernamePasswordUseCaseProvider, updateAccountUseCaseProvider, socialLoginWithGoogleUseCaseProvider, socialLogOutFromGoogleUseCaseProvider, refreshTokenUseCaseProvider, activateAccountUseCaseProvider, addSocialDetailsToExistingAccountUseCaseProvider, registerUserFromSocialUseCaseProvider, getCurrentUserAccountDetailsUseCaseProvider, getAuthStateUseCaseProvider, saveAuthStateUseCaseProvider, remindPasswordUseCaseProvider, sendActivationEmailAgainUseCaseProvider, changeAccountPasswordUseCaseProvider, deleteAccountUseCaseProvider, createSessionUseCaseProvider, getSessionUseCaseProvider, replaceSessionUseCaseProvider, setDeviceIdUseCaseProvider, getDeviceIdUseCaseProvider);
  }

  /**
   * Takes already-built use cases instead of providers, so a caller that has the dependencies in
   * hand can build an AuthManager without going through Provider.get. get delegates here, so both
   * paths end in the same constructor call. Nothing is checked, and any null argument is passed
   * straight on to AuthManager.
   */
  public static AuthManager newInstance(LoginB2BUseCase loginB2BUseCase,
      LoginClientIdPasswordUseCase loginClientIdPasswordUseCase, LoginB2CUseCase loginB2CUseCase,
      LoginB2CAuthorizationUseCase loginB2CAuthorizationUseCase,
      GetAccountTypeUseCase getAccountTypeUseCase,
      RegisterUsernamePasswordUseCase registerUsernamePasswordUseCase,
      UpdateAccountUseCase updateAccountUseCase,
      SocialLoginWithGoogleUseCase socialLoginWithGoogleUseCase,
      SocialLogOutFromGoogleUseCase socialLogOutFromGoogleUseCase,
      RefreshTokenUseCase refreshTokenUseCase, ActivateAccountUseCase activateAccountUseCase,
      AddSocialDetailsToExistingAccountUseCase addSocialDetailsToExistingAccountUseCase,
      RegisterUserFromSocialUseCase registerUserFromSocialUseCase,
      GetCurrentUserAccountDetailsUseCase getCurrentUserAccountDetailsUseCase,
      GetAuthStateUseCase getAuthStateUseCase, SaveAuthStateUseCase saveAuthStateUseCase,
      RemindPasswordUseCase remindPasswordUseCase,
      SendActivationEmailAgainUseCase sendActivationEmailAgainUseCase,
      ChangeAccountPasswordUseCase changeAccountPasswordUseCase,
      DeleteAccountUseCase deleteAccountUseCase, CreateSessionUseCase createSessionUseCase,
      GetSessionUseCase getSessionUseCase, ReplaceSessionUseCase replaceSessionUseCase,
      SetDeviceIdUseCase setDeviceIdUseCase, GetDeviceIdUseCase getDeviceIdUseCase) {
    // All twenty-five arguments are forwarded in parameter order, with no copying, wrapping or
    // checking. The new AuthManager therefore receives exactly the objects the caller supplied.
    return new AuthManager(loginB2BUseCase, loginClientIdPasswordUseCase, loginB2CUseCase, loginB2CAuthorizationUseCase, getAccountTypeUseCase, registerUsernamePasswordUseCase, updateAccountUseCase, socialLoginWithGoogleUseCase, socialLogOutFromGoogleUseCase, refreshTokenUseCase, activateAccountUseCase, addSocialDetailsToExistingAccountUseCase, registerUserFromSocialUseCase, getCurrentUserAccountDetailsUseCase, getAuthStateUseCase, saveAuthStateUseCase, remindPasswordUseCase, sendActivationEmailAgainUseCase, changeAccountPasswordUseCase, deleteAccountUseCase, createSessionUseCase, getSessionUseCase, replaceSessionUseCase, setDeviceIdUseCase, getDeviceIdUseCase);
  }
}
