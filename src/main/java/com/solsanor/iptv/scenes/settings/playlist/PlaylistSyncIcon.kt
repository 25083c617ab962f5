package com.solsanor.iptv.scenes.settings.playlist

import a1.o
import a1.t_2
import com.google.android.gms.internal.firebase_auth_api.w7_2
import com.studioapp.nextv.ryzeenflix.R
import e0.g0_2
import g0.d0_2
import g0.i_2
import g0.l1_2
import kotlin.jvm.internal.Lambda
import w0.n0_2
import w0.s_2

// Content of the animated visibility block: shows the icon matching the current state.
class PlaylistSyncIcon(
    @JvmField val state: l1_2<TopAction>,
) : Lambda<Unit>(3),
    Function3<r.c_2, i_2, Int, Unit> {
        override fun invoke(
            visibility: r.c_2,
            composer: i_2,
            changed: Int,
        ) {
            changed.toInt()
            val composeTrace = d0_2.a_5
            val value = this.state.value
            val icon: z0.b_2
            if (value == TopAction.TopActionNone) {
                composer.c(1380894109)
                icon = t_2.b(c0.b_2.a(), composer)
                composer.x()
            } else if (value == TopAction.TopActionSettings) {
                composer.c(1380894207)
                icon = l1.b_2.a(R.drawable.ic_sync_disabled, composer)
                composer.x()
            } else if (value == TopAction.TopActionSyncing) {
                composer.c(1380894304)
                icon = l1.b_2.a(R.drawable.ic_downloading, composer)
                composer.x()
            } else if (value is TopAction.TopActionItem) {
                composer.c(1380894399)
                // Lazily builds and caches the check mark vector.
                var vector: a1.c_2? = c0.a_2.a
                if (vector == null) {
                    val builder =
                        a1.c_2.a_2(
                            "Filled.Check",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            224,
                        )
                    val fillType = o.a
                    val fill = n0_2(s_2.b)
                    val list = ArrayList<a1.f_2>()
                    list.add(a1.f_2.f_3(9.0f, 16.17f))
                    list.add(a1.f_2.e_2(4.83f, 12.0f))
                    list.add(a1.f_2.m_2(-1.42f, 1.41f))
                    list.add(a1.f_2.e_2(9.0f, 19.0f))
                    list.add(a1.f_2.e_2(21.0f, 7.0f))
                    list.add(a1.f_2.m_2(-1.41f, -1.41f))
                    list.add(a1.f_2.b_2.c)
                    a1.c_2.a_2.c(builder, list, fill)
                    vector = builder.d()
                    c0.a_2.a = vector
                }
                icon = t_2.b(vector, composer)
                composer.x()
            } else {
                if (value !is TopAction.TopActionSearch) {
                    composer.c(1380886709)
                    composer.x()
                    throw w7_2()
                }
                composer.c(1380894499)
                icon = t_2.b(c0.b_2.a(), composer)
                composer.x()
            }
            g0_2.a(icon, null, null, 0L, composer, 56, 12)
        }
    }
