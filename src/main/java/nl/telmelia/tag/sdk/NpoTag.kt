package nl.telmelia.tag.sdk

import nl.telmelia.tag.sdk.builder.npotag.NpoTagFactory
import nl.telmelia.tag.sdk.builder.npotag.NpoTagFactoryImpl
import nl.telmelia.tag.sdk.builder.npotag.step.TagBuilderContextStep
import nl.telmelia.tag.sdk.builder.pagetracker.step.PageBuilderNameStep

/**
 * The partyId and serializedSessionInfo getters are declared to throw InterruptedException, so
 * they may block the calling thread.
 */
interface NpoTag {

    /**
     * Get the current session partyId.
     */
    @get:Throws(InterruptedException::class)
    val partyId: String

    /**
     * Get information about the user session. Serialized to string.
     */
    @get:Throws(InterruptedException::class)
    val serializedSessionInfo: String

    /**
     * Current user has logged in.
     * To log out, consider using [logout] instead.
     *
     * @param userId User identifier.<br/>
     * @param userProfile User profile information.<br/>
     * @param userSubscription User product subscriptions.<br/>
     * @param userPseudoId User pseudo identifier.<br/>
     */

    fun login(userId: String, userProfile: String, userSubscription: String, userPseudoId: String)
    fun logout()

    /**
     * Get page tracker builder instance
     */
    fun pageTrackerBuilder(): PageBuilderNameStep

    /**
     * Each call creates a fresh NpoTagFactoryImpl, so separate builder chains never share a
     * factory.
     */
    companion object {
        /**
         * Get [NpoTag] builder instance
         */
        fun builder(): TagBuilderContextStep = TagBuilderContextStep(
            npoTagFactory = NpoTagFactoryImpl()
        )
    }
}
