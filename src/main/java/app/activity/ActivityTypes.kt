package app.activity

/**
 * The activity names the motion channel sends (see ActivityReceiver: in_vehicle, on_bicycle,
 * on_foot for ON_FOOT/WALKING/RUNNING, still, unknown). `start` reads VERSION before requesting
 * updates; it is the version of that naming.
 */
object ActivityTypes {
    const val VERSION = 1
}
