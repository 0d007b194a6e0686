/*
 * Builds a GetDonorHomeUseCase for an activity-argument Kodein binding. Four dependencies are
 * resolved without arguments, and a fifth, the LocationPermissionService, comes from a factory
 * lookup. The five results go to the constructor by position, so their order must match its
 * parameters. Any failed lookup propagates out of invoke before construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import androidx.appcompat.app.AppCompatActivity
import app.api.DoneeApi
import app.api.DonationRepository
import app.api.DonorRepository
import app.api.PlaceSearchState
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.permission.service.LocationPermissionService
import app.usecase.screen.GetDonorHomeUseCase

/** Multiton keyed by the activity; the activity is passed on as the argument of the permission service lookup. */
internal object GetDonorHomeUseCaseMultiton : (BindingDI<Any>, AppCompatActivity) -> GetDonorHomeUseCase {
    /**
     * Receives the binding context together with the activity supplied when the binding is
     * requested.
     */
    override fun invoke(multiton: BindingDI<Any>, activity: AppCompatActivity): GetDonorHomeUseCase {
        // The first four lookups each use a null tag, so they resolve untagged bindings.
        val dep0 = multiton.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetDonorHomeUseCaseDonorRepositoryToken().superType) as JVMTypeToken<DonorRepository>, DonorRepository::class.java), null)
        val dep1 = multiton.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetDonorHomeUseCaseDoneeApiToken().superType) as JVMTypeToken<DoneeApi>, DoneeApi::class.java), null)
        val dep2 = multiton.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetDonorHomeUseCaseDonationRepositoryToken().superType) as JVMTypeToken<DonationRepository>, DonationRepository::class.java), null)
        val dep3 = multiton.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetDonorHomeUseCasePlaceSearchStateToken().superType) as JVMTypeToken<PlaceSearchState>, PlaceSearchState::class.java), null)
        // This overload takes the argument type token, then the result type token, a null tag and
        // the argument value.
        val dep4 = multiton.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(GetDonorHomeUseCaseActivityToken().superType) as JVMTypeToken<AppCompatActivity>, AppCompatActivity::class.java), GenericJVMTypeTokenDelegate(typeToken(GetDonorHomeUseCaseLocationPermissionServiceToken().superType) as JVMTypeToken<LocationPermissionService>, LocationPermissionService::class.java), null, activity)
        // Positional order: donor repository, donee API, donation repository, place search state,
        // then permission service.
        return GetDonorHomeUseCase(dep0, dep1, dep2, dep3, dep4)
    }
}
