// Stand-in for the tag SDK: which collection environment a tag reports to.
package nl.telmelia.tag.sdk.model

enum class EnvironmentType { DEV, PROD }
