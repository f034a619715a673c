// Small stand-in for a type of the ads SDK the app carried: the provider of a sample reader for a call's stream.
package unnamed;

public interface SampleReaderProvider {
    SampleReader createSampleReader(CallHandle callHandle, int streamType, String streamOrigin, StreamScheme scheme);
}
