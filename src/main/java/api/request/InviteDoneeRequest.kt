/*
 * Gson body for a donee invitation that carries the donee and donor ids, the donor's name, and the
 * organization's name, city, state, contact person and contact phone. Every field is nullable, so
 * any of them may be absent from the request.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class InviteDoneeRequest(
    @SerializedName("donee_id")
    private val doneeId: Long?,
    @SerializedName("donor_id")
    private val donorId: Long?,
    @SerializedName("donor_name")
    private val donorName: String?,
    @SerializedName("organization_name")
    private val organizationName: String?,
    @SerializedName("organization_city")
    private val organizationCity: String?,
    @SerializedName("organization_state")
    private val organizationState: String?,
    @SerializedName("organization_contact_person")
    private val organizationContactPerson: String?,
    @SerializedName("organization_contact_phone")
    private val organizationContactPhone: String?
)
