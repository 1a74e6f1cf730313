/*
 * Builds a set of static cy and ei entries for the analytics messages, once, in the class's static
 * initializer. It passes a string array and a DescriptorPoolCallback to dj.a. The callback stores
 * a dj in fileDescriptor, and the initializer then reads that value back through
 * getFileDescriptor(). Each cy field is taken by position from the list returned by d(), or, for
 * EventPa and batchData, from g() on a parent entry. Each cy is then paired with an array of names
 * in a new ei. Every step after the dj.a call depends on fileDescriptor having been set by then.
 */
package com.galdarix.uhome.uAnalytics.networkfactory.protobuffer;

public final class MessageAnalytics {
	/**
	 * Any call from outside this class triggers the static initializer first, so callers see
	 * whatever the callback stored during class loading.
	 */
	public static com.galdarix.uhome.a.dj getFileDescriptor() {
		return fileDescriptor;
	}

	/**
	 * Package-private and non-final so that DescriptorPoolCallback, in the same package, can
	 * assign it while dj.a runs.
	 */
	static com.galdarix.uhome.a.dj fileDescriptor;
	/**
	 * The cy fields are static final, so the static block below must assign each of them exactly
	 * once. The ei fields are not final.
	 */
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_AppInfo_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_AppInfo_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_deviceStart_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_deviceStart_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_sessionEnd_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_sessionEnd_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_event_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_event_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_eventDuration_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_eventDuration_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_eventDuration_EventPa_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_eventDuration_EventPa_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_error_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_error_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_location_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_location_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_batch_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_batch_fieldAccessorTable;
	static final com.galdarix.uhome.a.cy internal_static_upush_protobuffer_batchData_descriptor;
	static com.galdarix.uhome.a.ei internal_static_upush_protobuffer_batchData_fieldAccessorTable;
	static {
		// These four entries are handed as they are to dj.a; nothing else in this class reads
		// them.
		java.lang.String[] descriptorData = { "", "", "",
				"" };
		// In the shown code, this callback is the only way fileDescriptor gets a value.
		com.galdarix.uhome.a.dk assigner = new DescriptorPoolCallback();
		// An empty dj array is passed alongside the data. The lines after this call use
		// getFileDescriptor() without a null check, so they need this call to have run the
		// callback before it returns; otherwise the first .d() throws NullPointerException.
		com.galdarix.uhome.a.dj.a(descriptorData,
				new com.galdarix.uhome.a.dj[] {}, assigner);
		// Entries are taken from d() at indices 0 through 7 in a fixed order, so that list must
		// hold at least eight elements in the order these fields expect.
		internal_static_upush_protobuffer_AppInfo_descriptor = getFileDescriptor()
				.d().get(0);
		// Ten names are paired with the AppInfo entry; each table below is built the same way with
		// its own name array.
		internal_static_upush_protobuffer_AppInfo_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_AppInfo_descriptor,
				new java.lang.String[] { "Appkey", "Clientid",
						"Session", "Userid", "Appversion", "Channel",
						"Agent", "Extendid", "Adid",
						"Uanalyticsversion", });
		internal_static_upush_protobuffer_deviceStart_descriptor = getFileDescriptor()
				.d().get(1);
		internal_static_upush_protobuffer_deviceStart_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_deviceStart_descriptor,
				new java.lang.String[] { "Common", "", "Screen",
						"Sim", "Screensize", "Time", "Net", });
		internal_static_upush_protobuffer_sessionEnd_descriptor = getFileDescriptor()
				.d().get(2);
		internal_static_upush_protobuffer_sessionEnd_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_sessionEnd_descriptor,
				new java.lang.String[] { "Common",
						"Time","Net",  });
		internal_static_upush_protobuffer_event_descriptor = getFileDescriptor()
				.d().get(3);
		internal_static_upush_protobuffer_event_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_event_descriptor,
				new java.lang.String[] { "Common", "Starttime",
						"Endtime", "Eventid", "Label","Net" });
		internal_static_upush_protobuffer_eventDuration_descriptor = getFileDescriptor()
				.d().get(4);
		internal_static_upush_protobuffer_eventDuration_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_eventDuration_descriptor,
				new java.lang.String[] { "Common", "", "Time",
						"Count", "EventPa","Net", });
		// EventPa is read from g() on the eventDuration entry rather than from d(), so this line
		// must come after that entry is assigned above.
		internal_static_upush_protobuffer_eventDuration_EventPa_descriptor = internal_static_upush_protobuffer_eventDuration_descriptor
				.g().get(0);
		internal_static_upush_protobuffer_eventDuration_EventPa_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_eventDuration_EventPa_descriptor,
				new java.lang.String[] { "EventKey", "EventValue", });
		internal_static_upush_protobuffer_error_descriptor = getFileDescriptor()
				.d().get(5);
		internal_static_upush_protobuffer_error_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_error_descriptor,
				new java.lang.String[] { "Common", "Errorinfo",
						"Errortype", "Usdkversion", "Time","Net" });
		internal_static_upush_protobuffer_location_descriptor = getFileDescriptor()
				.d().get(6);
		internal_static_upush_protobuffer_location_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_location_descriptor,
				new java.lang.String[] { "Common", "Location",
						"Source", "Time","Net"  });
		// Index 7 is the last position read from d(); the batchData entry below depends on it.
		internal_static_upush_protobuffer_batch_descriptor = getFileDescriptor()
				.d().get(7);
		internal_static_upush_protobuffer_batch_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_batch_descriptor,
				new java.lang.String[] { "Common", "BatchPa" });
		// Like EventPa, batchData is the first element of g() on its parent, so it must follow the
		// batch assignment just above.
		internal_static_upush_protobuffer_batchData_descriptor = internal_static_upush_protobuffer_batch_descriptor
				.g().get(0);
		internal_static_upush_protobuffer_batchData_fieldAccessorTable = new com.galdarix.uhome.a.ei(
				internal_static_upush_protobuffer_batchData_descriptor,
				new java.lang.String[] { "Session", "Cmd",
						"FirstStartData", "StartData", "EventDurationData",
						"EventData", "ExceptionData", "LocationData", });
	}
}
