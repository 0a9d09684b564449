/*
 * Keeps a mutable list of file id and path pairs, starting empty.
 */
package tech.jalvilia.goodwork.app.data.models

import java.util.ArrayList

class SavedFilesInfo {

    var list : ArrayList<Data> = ArrayList()

    class Data {
        var fileId: Int? = null
        var filePath: String? = null
    }

}
