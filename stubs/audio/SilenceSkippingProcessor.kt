// Stand-in for ExoPlayer's SilenceSkippingAudioProcessor.
package audio

class SilenceSkippingProcessor : SampleProcessor()
