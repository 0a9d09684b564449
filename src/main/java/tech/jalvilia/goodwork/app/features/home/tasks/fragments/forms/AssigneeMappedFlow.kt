package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import tech.jalvilia.goodwork.app.data.models.ActionMessage

// Maps each upstream message to Unit, keeping the latest one in task.
class AssigneeMappedFlow(
    private val upstream: Flow<ActionMessage>,
    private val task: Ref.ObjectRef<ActionMessage>
) :
    Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect starts a new upstream collection, and all of them write into the same
        // shared task holder.
        upstream.collect(AssigneeMappedCollector(collector, task))
    }

}
