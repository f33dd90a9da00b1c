package co.evrato.sdk.launcherkit.comm

/** Runs script in the experience page and hands back its result. */
interface JSEvaluator {
    fun evaluateJavascript(jsFunction: String, response: (String) -> Unit)
}
