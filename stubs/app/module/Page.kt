// Stand-in for a library page (type only).
package app.module

class Page
