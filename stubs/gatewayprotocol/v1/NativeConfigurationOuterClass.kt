// Stand-in for the Unity Ads SDK's generated gateway protocol message NativeConfiguration.
package gatewayprotocol.v1

object NativeConfigurationOuterClass {
    class NativeConfiguration
}
