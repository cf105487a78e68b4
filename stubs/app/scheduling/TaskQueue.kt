// Stand-in for a library task queue described by a spec with an id.
package app.scheduling

class TaskQueue(val spec: Spec) {
    class Spec(val id: String)
}
