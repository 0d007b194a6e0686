package payment

/**
 * Where the card of a gift stands: a new one to be added, an existing saved one, or a saved one
 * that has expired and needs new details.
 */
enum class PaymentInstrumentStatus {
    NEW_INSTRUMENT,
    EXISTING,
    EXPIRED
}
