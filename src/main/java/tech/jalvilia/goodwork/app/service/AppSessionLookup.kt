/*
 * Resolves the AppSession from the Koin root scope on each invocation. The ComponentCallbacks
 * supplies the Koin instance, and the optional qualifier and lazily built definition parameters
 * are passed on unchanged.
 */
package tech.jalvilia.goodwork.app.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import tech.jalvilia.goodwork.app.data.AppSession

class AppSessionLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> AppSession {
    override fun invoke(): AppSession {
        return callbacks.getKoin()._scopeRegistry.rootScope.get<AppSession>(
            clazz = AppSession::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
