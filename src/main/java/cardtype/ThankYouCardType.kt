/*
 * An enum whose only constant, THANK_YOU, names a card type.
 */
package cardtype

enum class ThankYouCardType {
    THANK_YOU
}
