/*
 * CustomEvent named by the given provider string, with empty parameters.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty

class LoginEvent(provider: String) : CustomEvent(
    provider
)
