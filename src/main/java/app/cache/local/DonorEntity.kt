/*
 * Holds the donor row type with every field in its own plain column, so it needs no Adapter. id,
 * name and email are required, while the contact, address, image and initials fields may be null.
 */
package app.cache.local

data class DonorEntity(
	val id: String,
	val name: String,
	val email: String,
	val phone: String?,
	val streetAddress: String?,
	val city: String?,
	val state: String?,
	val zip: String?,
	val imageUrl: String?,
	val phoneCountry: String?,
	val addressCountry: String?,
	val initials: String?
) {
	override fun toString(): String = """
  |DonorEntity [
  |  id: $id
  |  name: $name
  |  email: $email
  |  phone: $phone
  |  streetAddress: $streetAddress
  |  city: $city
  |  state: $state
  |  zip: $zip
  |  imageUrl: $imageUrl
  |  phoneCountry: $phoneCountry
  |  addressCountry: $addressCountry
  |  initials: $initials
  |]
  """.trimMargin()

}
