package com.jalvolia.sdk;

/** The six session kinds that JalvoLiaSDKInstance starts. */
enum SessionType {
    Liveness,
    Match3D3D,
    IDScanOnly,
    IDMatch,
    IDScanOnlyMatchFaceMap,
    OfficialIDPhoto
}
