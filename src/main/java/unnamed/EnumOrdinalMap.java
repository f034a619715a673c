package unnamed;

public final class EnumOrdinalMap {
	/**
	 * Sized to the number of Operation values. Slots not set below stay 0.
	 */
	public static final int[] switchMap = new int[LiteMessage.Operation.values().length];
	
	static {
		try {
			// Each slot is the Operation value minus one. Each assignment sits in its own try, so
			// a constant missing at runtime only leaves its slot at 0 and the other assignments
			// still run.
			switchMap[LiteMessage.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		
		try {
			switchMap[LiteMessage.Operation.NEW_BUILDER - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
		
		try {
			switchMap[LiteMessage.Operation.BUILD_MESSAGE_INFO - 1] = 3;
		} catch (NoSuchFieldError e) {
		}
		
		try {
			switchMap[LiteMessage.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
		} catch (NoSuchFieldError e) {
		}
		
		try {
			switchMap[LiteMessage.Operation.GET_PARSER - 1] = 5;
		} catch (NoSuchFieldError e) {
		}
		
		try {
			switchMap[LiteMessage.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			switchMap[LiteMessage.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
		} catch (NoSuchFieldError e) {
		}
	}
}
