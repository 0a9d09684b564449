package tech.jalvilia.goodwork.app.features.auth.splash

import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.databinding.FragmentSplashScreenBinding

/**
 * Shown while AuthActivity checks for an invitation link and a stored organization; AuthActivity
 * moves on from it.
 */
class SplashScreenFragment :
    BaseFragment<SplashScreenViewModel, FragmentSplashScreenBinding>(SplashScreenViewModel::class) {
    override fun getLayoutId(): Int = R.layout.fragment_splash_screen
}
