@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.auth.usecase.GoogleSignOutUseCase
import app.google.GoogleSignIn
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// The GoogleSignIn instance is looked up with the activity as its factory argument.
internal object GoogleSignOutUseCaseMultiton : Function2<BindingDI<*>, AppCompatActivity, GoogleSignOutUseCase> {
    /**
     * The argument and result types must match a factory binding taking AppCompatActivity and
     * returning GoogleSignIn. Any other argument type is not found. The null tag selects the
     * untagged factory.
     */
    override fun invoke(multiton: BindingDI<*>, activity: AppCompatActivity) = GoogleSignOutUseCase(
        googleSignIn = multiton.directDI.Instance<AppCompatActivity, GoogleSignIn>(
            GenericJVMTypeTokenDelegate(typeToken(SignOutActivityLookupToken().superType) as JVMTypeToken<AppCompatActivity>, AppCompatActivity::class.java),
            GenericJVMTypeTokenDelegate(typeToken(SignOutGoogleSignInLookupToken().superType) as JVMTypeToken<GoogleSignIn>, GoogleSignIn::class.java),
            null,
            activity,
        ),
    )
}
