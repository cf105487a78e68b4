// Stand-in for the shaded protobuf MessageLite (used as a type only).
package androidx.glance.appwidget.protobuf

interface f0_2
