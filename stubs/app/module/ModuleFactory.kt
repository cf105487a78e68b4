// Stand-in for a library factory type (type only).
package app.module

interface ModuleFactory<T>
