@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import androidx.appcompat.app.AppCompatActivity
import app.auth.usecase.GoogleSignOutUseCase
import app.giving.services.GoogleSignOut
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// GoogleSignOut is bound once for the app (ServiceModuleKt), so it is looked up without the activity.
internal object GoogleSignOutUseCaseMultiton : Function2<BindingDI<*>, AppCompatActivity, GoogleSignOutUseCase> {
    /**
     * The null tag selects the untagged GoogleSignOut binding.
     */
    override fun invoke(multiton: BindingDI<*>, activity: AppCompatActivity) = GoogleSignOutUseCase(
        googleSignInService = multiton.directDI.Instance<GoogleSignOut>(
            GenericJVMTypeTokenDelegate(typeToken(SignOutGoogleSignInLookupToken().superType) as JVMTypeToken<GoogleSignOut>, GoogleSignOut::class.java),
            null,
        ),
    )
}
