/*
 * Sends a caught flow error, with the model's context, to its server-error handler.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms

internal class HandleServerErrorOnCatch(private val model: FormDetailsViewModel) {
    operator fun invoke(cause: Throwable) = model.handleServerError(model.context, cause)
}
