package app.parser

/**
 * The parser module's single shared instance. No class of the app asks the container for it or
 * calls a member of it, so it has none.
 */
class ParserEngine
