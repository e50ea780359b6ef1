// Stand-in for the LorreVex chat SDK's database callback: callers override what they wait for.
package io.lorrevex.LorreVex.Listener

open class TAPDatabaseListener<T> {
    open fun onDeleteFinished() {}

    open fun onSelectFinished(entities: MutableList<T>) {}
}
