package com.solsanor.iptv.scenes.splash

import a2.c_2
import a2.k_2
import androidx.activity.r_2
import androidx.compose.ui.platform.b3_2
import com.solsanor.iptv.LegacyActivity
import com.studioapp.nextv.ryzeenflix.R
import e0.b0_2
import e0.c0_2
import e0.x0_2
import e0.y0_2
import e0.z0_2
import g0.d
import g0.d0_2
import g0.i_2
import g0.l1_2
import g0.n2_2
import g0.u0_2
import h1.e_2
import h1.l_2
import o1.x_2
import r0.a_2
import r0.f_2
import t.c1_2
import w.f0_2
import w.g_2
import app.navigation.j_2

fun SplashScreenView(
    activity: LegacyActivity,
    controller: j_2,
    function3: i_2,
    p: Int,
) {
    val composer = function3.i(1208378005)
    val composeTrace = d0_2.a_5
    composer.c(-492369756)
    // Remembered holder for an error raised during startup.
    var cached = composer.b0()
    if ((cached === i_2.a_2.a)) {
        cached = r_2.b0(null)
        composer.E0(cached)
    }
    composer.R(false)
    val mutable_State = cached as l1_2<Throwable?>
    val splashEffect =
        SplashScreenViewEffect(mutable_State, activity, controller, null)
    u0_2.b(Unit, splashEffect, composer)
    val modifierCompanion = f_2.a_2.a
    val fillModifier = f0_2.c(modifierCompanion)
    val horizontalAlignment = a_2.a_3.k
    composer.c(-483455358)
    val measurePolicy = g_2.a(w.a_2.c, horizontalAlignment, composer)
    composer.c(-1323940314)
    val density = composer.m(androidx.compose.ui.platform.l1_2.e_4) as c_2
    val layoutDirection = composer.m(androidx.compose.ui.platform.l1_2.k_3) as k_2
    val viewConfiguration = composer.m(androidx.compose.ui.platform.l1_2.o_2) as b3_2
    val nodeFactory = j1.g_2.a_2.b_4
    val materializer = l_2.a(fillModifier)
    if ((composer.a is d)) {
        composer.k()
        if ((composer.L)) {
            composer.d(nodeFactory)
        } else {
            composer.s()
        }
        composer.x = false
        zb.a_2.z0(composer, measurePolicy, j1.g_2.a_2.e_4)
        zb.a_2.z0(composer, density, j1.g_2.a_2.d_3)
        zb.a_2.z0(composer, layoutDirection, j1.g_2.a_2.f)
        zb.a_2.z0(composer, viewConfiguration, j1.g_2.a_2.g)
        composer.f()
        materializer.invoke(n2_2(composer), composer, 0)
        composer.c(2058660585)
        val columnScope = w.j_2.a
        zb.a_2.k(columnScope.b(true), composer, 0)
        val modifier1 = f0_2.e(modifierCompanion, 240f)
        val splashLogo = R.drawable.splash_logo
        val string = "Velomira logo"
        c1_2.a(l1.b_2.a(splashLogo, composer), string, modifier1, null, e_2.a_2.b, 0.0f, null, composer, 0x61B8, 0x68)
        // Error message shown when startup fails.
        val section =
            n0.b_2.b(composer, -1656071709, { _: r.c_2, contentComposer: i_2, changed: Int ->
                changed.toInt()
                val contentTrace = d0_2.a_5
                val textModifier = zb.a_2.o0(0.0f, 24, 13)
                val args = arrayOfNulls<Any>(1)
                val value = mutable_State.getValue()
                args[0] = value?.message ?: "Code 1"
                x0_2.b(
                    r_2.k0(args, contentComposer), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    x_2.a(
                        (contentComposer.m(z0_2.a_5) as y0_2).m, (contentComposer.m(c0_2.a_5) as b0_2).b(), 0L, null, null, 0L, 0L, null,
                        4194302,
                    ),
                    contentComposer, 48, 0, 65532,
                )
            })
        r.b_2.b(columnScope, mutable_State.getValue() != null, null, null, null, null, section, composer, 0x180006, 0x1E)
        zb.a_2.k(w.j_2.a.b(true), composer, 0)
        composer.R(false)
        composer.R(true)
        composer.R(false)
        composer.R(false)
        val renderNodeApi29 = composer.U()
        if (renderNodeApi29 != null) {
            renderNodeApi29.d = { restartComposer: i_2, _: Int ->
                val updatedFlags = a0.f_2.G(p or 1)
                SplashScreenView(activity, controller, restartComposer, updatedFlags)
            }
        }
        return
    }
    a0.f_2.z()
}
