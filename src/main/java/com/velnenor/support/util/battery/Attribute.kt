package com.velnenor.support.util.battery

/**
 * Each entry names one value read from the batterystats checkin output; the trailing text is the
 * line prefix it is read from.
 */
enum class Attribute {
    LastChargeTimestamp, // 0,l,bt,
    TotalCapacity, // 0,l,pws,
    TotalDischarge, // 0,l,pws,
    IdleDischarge, // ,l,pwi,idle,
    ScreenDischarge, // ,l,pwi,scrn,
    AmbientDisplayDischarge, // ,l,pwi,ambi,
    AppDischarge, // %s,l,pwi,uid,
    AppForegroundUsage, // %s,l,st,
    AppBackgroundUsage, // %s,l,st,
    InternetValidity,
    InternetSsid
}
