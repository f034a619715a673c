/*
 * Chooses a SampleReader for a stream: non-positive stream types get an inactive reader, positive
 * ones a reader picked by the current budget.
 */
package unnamed;

public final class MediaSourceFactory implements SampleReaderProvider {
    @Override
    public final SampleReader createSampleReader(CallHandle callHandle, int streamType, String streamOrigin,
                                        StreamScheme scheme) {
        if (streamType > 0) {
            int videoBudget = BudgetTracker.currentBudget();
            // Bounds are strict: with lowThreshold 100 and highThreshold 300, budget 150 gives
            // MidBudgetReader and 300 gives FullBudgetReader.
            if (videoBudget < scheme.lowThreshold) {
                return new LowBudgetReader(callHandle, scheme);
            }
            if (videoBudget < scheme.highThreshold) {
                return new MidBudgetReader(callHandle, scheme);
            }
            return new FullBudgetReader(callHandle);
        }
        return new InactiveStreamReader(callHandle);
    }
}
