/*
 * Builds a GoogleAccountUseCase from a Kodein multiton binding keyed by an AppCompatActivity,
 * resolving GoogleSignIn through a factory that takes that same activity. Two token classes supply
 * the factory's argument and result types, each read through superType and paired with its raw
 * class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.auth.usecase.GoogleAccountUseCase
import app.giving.services.GoogleSignIn
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// The GoogleSignIn instance is looked up with the activity as its factory argument.
internal object GoogleAccountUseCaseMultiton : Function2<BindingDI<*>, AppCompatActivity, GoogleAccountUseCase> {
    /**
     * Arguments run as argument type, result type, tag, then argument value; the null tag picks
     * the untagged factory, and a missing factory makes Kodein throw.
     */
    override fun invoke(multiton: BindingDI<*>, activity: AppCompatActivity) = GoogleAccountUseCase(
        googleSignInService = multiton.directDI.Instance<AppCompatActivity, GoogleSignIn>(
            GenericJVMTypeTokenDelegate(typeToken(AccountActivityLookupToken().superType) as JVMTypeToken<AppCompatActivity>, AppCompatActivity::class.java),
            GenericJVMTypeTokenDelegate(typeToken(AccountGoogleSignInLookupToken().superType) as JVMTypeToken<GoogleSignIn>, GoogleSignIn::class.java),
            null,
            activity,
        ),
    )
}
