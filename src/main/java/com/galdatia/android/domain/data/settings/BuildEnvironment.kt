package com.galdatia.android.domain.data.settings

enum class BuildEnvironment { STAGE, PROD, PROD_DEBUG }

/**
 * The environment named by the "build_environment" setting; a name that matches none (such as
 * "release") is PROD.
 */
fun buildEnvironmentOf(name: String): BuildEnvironment =
    BuildEnvironment.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: BuildEnvironment.PROD
