package tech.jalvilia.goodwork.app.features.home.tasks.fragments.checklist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.jalvilia.goodwork.app.data.models.ActionMessage

/**
 * Maps the upstream messages to [Unit], keeping the latest one in [task].
 */
class UpdateTaskAssigneeFlow(
    private val upstream: Flow<ActionMessage>,
    private val task: Ref.ObjectRef<ActionMessage>
) : Flow<Unit> {
    /**
     * Nothing is stored until this flow is collected. Every collection writes into the same shared
     * task reference.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(UpdateTaskAssigneeCollector<ActionMessage>(collector, task))
    }
}
