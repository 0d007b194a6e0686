package app.di

import app.parser.ParserEngine
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * Parser module.
 *
 * This module provides:
 * - ParserEngine: Single instance for the entire application lifecycle
 */
fun parserModule(): DI.Module = DI.Module(name = "parser_module") {

    // ParserEngine - Single instance shared across the entire application
    bind<ParserEngine>() with singleton { ParserEngine() }
}
