/*
 * String constants naming the with-nulls variants of Gson, Retrofit and the API.
 */
package tech.jalvilia.goodwork.app.di.network

object Names {

    val GSON_WITH_NULLS = "GSON_WITH_NULLS"
    val RETROFIT_WITH_NULLS = "RETROFIT_WITH_NULLS"
    val API_WITH_NULLS = "API_WITH_NULLS"
}
