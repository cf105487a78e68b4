// Stand-in for an image-loading library's default options object (renamed app.camera.AsyncImageDefaults).
package app.camera

class AsyncImageDefaults
