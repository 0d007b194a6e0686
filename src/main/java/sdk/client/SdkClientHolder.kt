/*
 * Builds a Split client for the given matching key with the default configuration. It records in
 * ready whether the SDK has signalled readiness.
 */
package sdk.client

import android.content.Context
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

class SdkClientHolder(
    api: String,
    matchingKey: String,
    context: Context,
) {

    /**
     * Stays false until the SDK_READY callback runs, so a caller reading it earlier sees false.
     */
    var ready = false

    val client: SplitClient = SplitFactoryBuilder.build(
        api,
        Key(matchingKey),
        SplitClientConfig.builder().build(),
        context,
    ).client().apply {
        on(SplitEvent.SDK_READY, object : SplitEventTask() {
            override fun onPostExecution(client: SplitClient) {
                ready = true
            }
        })
    }
}
