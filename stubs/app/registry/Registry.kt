// Stand-in for an obfuscated library registry type (app.ralvezo.worker.TaskDispatcher id 26).
package app.registry

class Registry
