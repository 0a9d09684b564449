/*
 * Resolves the ChatRepository from the Koin root scope each time it is invoked. It passes on the
 * optional qualifier and lazily built definition parameters, and the ComponentCallbacks provides
 * the Koin instance.
 */
package tech.jalvilia.goodwork.app.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import tech.jalvilia.goodwork.app.data.repositories.ChatRepository

class ChatRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ChatRepository {
    override fun invoke(): ChatRepository {
        return callbacks.getKoin()._scopeRegistry.rootScope.get<ChatRepository>(
            clazz = ChatRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
