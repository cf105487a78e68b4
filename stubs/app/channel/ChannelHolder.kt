// Stand-in for an obfuscated library holder of a snapshot callback (app.ralvezo.worker.TaskDispatcher id 24).
package app.channel

class ChannelHolder(val snapshotter: Any)
