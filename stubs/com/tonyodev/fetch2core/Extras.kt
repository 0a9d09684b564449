// Stand-in for Fetch2, which no registry here serves: only the members this app calls.
package com.tonyodev.fetch2core

class Extras(val map: Map<String, String>)
