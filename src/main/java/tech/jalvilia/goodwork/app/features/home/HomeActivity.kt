package tech.jalvilia.goodwork.app.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseActivity

class HomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }

    fun hideBottomBar() {}

    fun showBottomBar() {}

    fun shouldWeShowPushNotification(senderId: Int?): Boolean = true

    companion object {
        fun getIntent(context: Context): Intent =
            Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
