/*
 * Registers the app's networking graph as Koin singletons. Two lenient Gson instances differ only
 * in whether null fields are written. Each feeds its own Retrofit instance. Both Retrofit
 * instances share one OkHttpClient and the same base URL. Each Retrofit produces a ServerAPI
 * implementation.
 */
package tech.jalvilia.goodwork.app.di.network

import android.content.Context
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import tech.jalvilia.goodwork.app.App
import tech.jalvilia.goodwork.app.data.AppSession
import tech.jalvilia.goodwork.app.data.network.ServerAPI
import tech.jalvilia.goodwork.app.data.shared_prefs.AppPrefs

val networkModule = module {

    single { Gson().newBuilder().setLenient().create() }

    // serializeNulls writes null-valued fields as JSON null instead of omitting them.
    single(named(Names.GSON_WITH_NULLS)) {
        Gson().newBuilder().setLenient().serializeNulls().create()
    }

    single {
        HeadersInterceptor(get<AppPrefs>(), get<Context>(), get<AppSession>())
    }

    single {
        GlobalInterceptor(get<Context>(), get<AppSession>())
    }

    single<OkHttpClient> {
        val builder = OkHttpClient.Builder()

        // Interceptors run in the order added, so HeadersInterceptor sees each request before
        // GlobalInterceptor.
        builder.addInterceptor(get<HeadersInterceptor>())
        builder.addInterceptor(get<GlobalInterceptor>())

        // callTimeout caps the whole call, so a slow transfer still fails after 180 seconds
        // overall.
        builder.callTimeout(180, TimeUnit.SECONDS)
        builder.connectTimeout(180, TimeUnit.SECONDS)
        builder.readTimeout(180, TimeUnit.SECONDS)
        builder.writeTimeout(180, TimeUnit.SECONDS)

        builder.build()
    }

    single {
        Retrofit.Builder()
            .baseUrl(App.getBaseUrl(get<Context>()))
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .client(get<OkHttpClient>())
            .build()
    }

    // Reuses the same client, so interceptors and timeouts match; only serialization differs.
    single(named(Names.RETROFIT_WITH_NULLS)) {
        Retrofit.Builder()
            .baseUrl(App.getBaseUrl(get<Context>()))
            .addConverterFactory(GsonConverterFactory.create(get<Gson>(named(Names.GSON_WITH_NULLS))))
            .client(get<OkHttpClient>())
            .build()
    }

    single {
        get<Retrofit>().create(ServerAPI::class.java)
    }

    // Callers must request this by qualifier; a plain get<ServerAPI>() returns the null-omitting
    // one.
    single(named(Names.API_WITH_NULLS)) {
        get<Retrofit>(named(Names.RETROFIT_WITH_NULLS)).create(ServerAPI::class.java)
    }
}
