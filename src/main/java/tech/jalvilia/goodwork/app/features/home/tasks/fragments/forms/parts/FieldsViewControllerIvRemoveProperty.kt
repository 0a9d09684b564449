/*
 * Reflective property object that reads ivRemove from an AttachmentsViewHolder.
 */
package tech.jalvilia.goodwork.app.features.home.tasks.fragments.forms.parts

import kotlin.jvm.internal.PropertyReference1Impl
import tech.jalvilia.goodwork.app.features.home.chats.chat_details.parts.create_task.AttachmentsViewHolder

// Property reference to AttachmentsViewHolder.ivRemove
private object FieldsViewControllerIvRemoveProperty : PropertyReference1Impl(
    AttachmentsViewHolder::class.java,
    "ivRemove",
    "getIvRemove()Landroid/widget/ImageView;",
    0
) {
    /**
     * The receiver is cast directly, so null or any other type throws instead of returning null.
     */
    override fun get(receiver: Any?): Any? = (receiver as AttachmentsViewHolder).ivRemove
}
